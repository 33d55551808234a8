package model;

/**
 * Base of ErrorMessage and WarningMessage: keeps the two strings and the flag they are built with.
 * Written from those two subclasses' constructors (the class exists nowhere else in the sources);
 * the field names are guesses.
 */
public abstract class Endpoint {
    public final String name;
    public final String value;
    public final boolean enabled;

    public Endpoint(String name, String value, boolean enabled) {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
    }
}
