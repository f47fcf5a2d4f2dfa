/*
 * Writes and reads a small settings record in a fixed binary order: two strings, a counted list of
 * string tags, two optional strings each preceded by a presence flag, then a boolean. readExternal
 * must follow writeExternal's order exactly, or every later field is misread.
 */
package app.pelsalin;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class PersistedSettings implements Externalizable {

    private static final long serialVersionUID = 1L;

    public String userId = "";
    public String displayName = "";
    /**
     * Every element must be a String, because writeExternal casts each one.
     */
    public ArrayList tags = new ArrayList();

    public String secondaryValue = "";
    public boolean hasSecondaryValue;
    public boolean flagged = false;
    public String tertiaryValue = "";
    public boolean hasTertiaryValue;

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        this.userId = in.readUTF();
        this.displayName = in.readUTF();
        // Tags are appended to the existing list, one per counted UTF string.
        int tagsSize = in.readInt();
        int i = 0;
        while(i < tagsSize) {
            this.tags.add(in.readUTF());
            i++;
        }
        // When a flag is false the string is absent, so the field keeps its default "" and its
        // has-flag stays false.
        if(in.readBoolean()) {
            this.secondaryValue = in.readUTF();
            this.hasSecondaryValue = true;
        }
        if(in.readBoolean()) {
            this.tertiaryValue = in.readUTF();
            this.hasTertiaryValue = true;
        }
        this.flagged = in.readBoolean();
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(this.userId);
        out.writeUTF(this.displayName);
        int tagsSize = this.tags.size();
        out.writeInt(tagsSize);

        int i = 0;
        while(i < tagsSize) {
            out.writeUTF((String)this.tags.get(i));
            ++i;
        }

        // For example, with no secondary value and tertiary "x", this writes false, then true
        // followed by "x".
        out.writeBoolean(this.hasSecondaryValue);
        if(this.hasSecondaryValue) {
            out.writeUTF(this.secondaryValue);
        }

        out.writeBoolean(this.hasTertiaryValue);
        if(this.hasTertiaryValue) {
            out.writeUTF(this.tertiaryValue);
        }

        out.writeBoolean(this.flagged);
    }
}
