/*
 * Stateless subtype of StoryProgressType; INSTANCE is its single shared object.
 */
package app.main2;

public final class TemplateProgressSource extends StoryProgressType {
    public static final TemplateProgressSource INSTANCE = new TemplateProgressSource();
}
