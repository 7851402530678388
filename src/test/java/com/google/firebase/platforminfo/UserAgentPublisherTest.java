package com.google.firebase.platforminfo;

import static org.junit.Assert.assertTrue;

import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;

import org.junit.Test;

public class UserAgentPublisherTest {

    @Test
    public void joinsLibraryVersionsOfTheRuntime() {
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(), c_2.b(),
                LibraryVersionComponent.create("name1", "v1"), LibraryVersionComponent.create("name2", "v2"));
        String agent = runtime.get(UserAgentPublisher.class).getUserAgent();
        assertTrue(agent, agent.equals("name1/v1 name2/v2") || agent.equals("name2/v2 name1/v1"));
    }
}
