package com.google.firebase.useragent;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements i_2 {
    private final String a;
    private final d_2 b;

    /**
     * The string is built from set once, here, so later changes to the set never reach a().
     */
    c_2(Set<f_2> set, d_2 registry) {
        a = d(set);
        this.b = registry;
    }

    public static com.google.firebase.components.d_2<i_2> b() {
        com.google.firebase.components.d_2.b_2 componentBuilder = com.google.firebase.components.d_2.a(i_2.class);
        componentBuilder.b(n.h(f_2.class));
        componentBuilder.e(b_2.b());
        return componentBuilder.c();
    }

    static i_2 access$000(com.google.firebase.components.e_2 container) {
        return new c_2(container.b(f_2.class), d_2.a());
    }

    // Joins the entries as "first/second", separated by single spaces.
    private static String d(Set<f_2> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<f_2> iterator = set.iterator();
        while (iterator.hasNext()) {
            f_2 entry = iterator.next();
            builder.append(entry.b());
            builder.append('/');
            builder.append(entry.c());
            // A space goes only between entries: entries x/1 and y/2 give "x/1 y/2", and an empty
            // set gives "".
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String a() {
        // With nothing in b.b(), the result is exactly the stored string, with no trailing space.
        if (b.b().isEmpty()) {
            return a;
        }
        return a + " " + d(b.b());
    }
}
