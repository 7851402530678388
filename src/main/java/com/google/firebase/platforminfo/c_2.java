package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements UserAgentPublisher {
    private final String a;
    private final GlobalLibraryVersionRegistrar b;

    /**
     * The string is built from set once, here, so later changes to the set never reach a().
     */
    c_2(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar registry) {
        a = d(set);
        this.b = registry;
    }

    public static Component<UserAgentPublisher> b() {
        Component.Builder<UserAgentPublisher> componentBuilder = Component.builder(UserAgentPublisher.class);
        componentBuilder.add(Dependency.setOf(LibraryVersion.class));
        componentBuilder.factory(c_2::access$000);
        return componentBuilder.build();
    }

    static UserAgentPublisher access$000(ComponentContainer container) {
        return new c_2(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }

    // Joins the entries as "first/second", separated by single spaces.
    private static String d(Set<LibraryVersion> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion entry = iterator.next();
            builder.append(entry.getLibraryName());
            builder.append('/');
            builder.append(entry.getVersion());
            // A space goes only between entries: entries x/1 and y/2 give "x/1 y/2", and an empty
            // set gives "".
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // With nothing in b.getRegisteredVersions(), the result is exactly the stored string, with no trailing space.
        if (b.getRegisteredVersions().isEmpty()) {
            return a;
        }
        return a + " " + d(b.getRegisteredVersions());
    }
}
