/*
 * Immutable holder that receives four collaborators in its constructor and exposes them as public
 * final fields; it performs no checks beyond the NonNull annotations on its parameters.
 */
package app.di;

import androidx.annotation.NonNull;

import bd.b_2;

import cb.e_2;

import xd.g_2;

public final class Dependencies {
    public final e_2 config;
    public final cd.e_2 store;
    public final b_2<g_2> userRequests;
    public final b_2<h7.g_2> profiles;

    public Dependencies(@NonNull e_2 config,
                        @NonNull cd.e_2 store,
                        @NonNull b_2<g_2> userRequests,
                        @NonNull b_2<h7.g_2> profiles) {
        this.config = config;
        this.store = store;
        this.userRequests = userRequests;
        this.profiles = profiles;
    }
}
