package app.versioning;

/** A library's name and version (LibraryVersionValue holds them). */
public abstract class LibraryVersion {
}
