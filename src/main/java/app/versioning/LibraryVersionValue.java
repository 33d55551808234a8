/*
 * Immutable pair of library name and version with value equality, hashing and a readable text
 * form; the constructor rejects null for either field.
 */
package app.versioning;

import app.versioning.LibraryVersion;

import helpers.ComposeNodeHelper;

public final class LibraryVersionValue extends LibraryVersion {
    public final String version;
    public final String libraryName;

    public LibraryVersionValue(String libraryName, String version) {
        // libraryName is checked first, so if both are null the message names libraryName.
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof LibraryVersion)) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(((LibraryVersionValue) libraryVersion).libraryName) && this.version.equals(((LibraryVersionValue) libraryVersion).version);
        }
        return false;
    }

    public final int hashCode() {
        // Mixes both fields with the constant 1000003, letting int overflow wrap; equal values
        // always give equal hashes because equals compares the same two fields.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        return ComposeNodeHelper.build(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
