package app.pelnovel.network;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.ralreza.pelnovel.model.contactsServices.ContactDetailsItem;
import com.ralreza.pelnovel.model.contactsServices.ContactDetailsResponse;

import java.util.List;

import app.callbacks.ContactsListener;

import org.json.JSONObject;

/**
 * Parses a contact details response and passes its results to the contacts list.
 */
public final class ContactDetailsListener implements Response.Listener<JSONObject> {

    // para parsear objetos en Json y viceversa
    public final Gson parser;
    // callback a ejecutar para obtener resultado
    public final ContactsListener callback;

    public ContactDetailsListener(Gson parser, ContactsListener callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject response) {
        response.toString();

        // Server errors, parse failures and anything thrown inside showContacts are all caught.
        // The callback then receives nothing.
        try {
            // parsear de JSON a clase java
            ContactDetailsResponse data = parser.fromJson(response.toString(), ContactDetailsResponse.class);

            // The list goes to showContacts as getResults returned it.
            if (!data.isError()) {
                // obtener contactos y enviarlos al listener, el cual los mostrara
                List<ContactDetailsItem> contacts = data.getResults();
                this.callback.showContacts(contacts);
            } else {
                // ha fallado el request, no se notifica
            }
        } catch (Exception e) {
            // ocurrio un error desconocido, no se notifica
        }
    }
}
