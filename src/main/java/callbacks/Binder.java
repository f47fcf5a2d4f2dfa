/*
 * The UserModel arrives whole; implementers pick what to show.
 */
package callbacks;

import com.ralreza.pelnovel.model.UserModel;

/**
 * Receives a user profile to bind.
 */
public interface Binder {
    void bind(UserModel user);
}
