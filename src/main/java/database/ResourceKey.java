/*
 * Identity key for a location. toString builds a string from ref's repository info followed by one
 * URL-encoded segment per parent step of the path. equals and hashCode compare only that string,
 * so two keys match when they render alike.
 */
package database;

import app.config.AdRequestController;
import core.NodePath;
import query.QueryOptions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ResourceKey {
    public final NodePath key;
    public final QueryOptions resolver = QueryOptions.DEFAULT;
    public final AdRequestController ref;

    public ResourceKey(AdRequestController ref, NodePath key) {
        this.ref = ref;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey && this.toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        NodePath path = this.key;
        NodePath parent = path.getParent();
        ResourceKey parentKey = null;
        AdRequestController ref=this.ref;
        if (parent!=null) {
            parentKey = new ResourceKey(this.ref, parent);
        }

        // Recursion ends at a path with no parent, which yields ref.repoInfo alone. Each level
        // creates a new ResourceKey over the parent, so equals and hashCode cost grows with path
        // depth.
        if (parentKey == null) {
            return ref.repoInfo.toString();
        } else {
            try {
                String childKey = path.isEmpty() ? null : path.getFront().key;
                String encodedChildKey = URLEncoder.encode(childKey, "UTF-8");
                // URLEncoder writes a space as "+", so "a b" becomes "a%20b". A literal "+" was
                // already encoded as "%2B" and is left alone.
                encodedChildKey = encodedChildKey.replace("+", "%20");
                return parentKey.toString() + "/" + encodedChildKey;
            } catch (UnsupportedEncodingException e) {
                String key = path.isEmpty() ? null : path.getFront().key;
                throw new ResourceException("Failed to URLEncode key: " + key, e);
            }
        }
    }
}
