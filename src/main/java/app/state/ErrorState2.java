package app.state;

/**
 * The type of id.ServiceHolder's service field, which nothing in the sources assigns or reads;
 * written from that one reference (no class of this package and name exists elsewhere).
 */
public final class ErrorState2 {
}
