/*
 * Read-only item data: enabled state, texts, image URL and a boxed badge flag.
 */
package consent.data;

public interface Describable {
    boolean isEnabled();

    String getTitle();

    String getSubtitle();

    Boolean getBadge();

    String getImageUrl();

    String getDescription();
}
