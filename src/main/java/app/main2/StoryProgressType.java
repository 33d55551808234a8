/*
 * Abstract base type with no members; TemplateProgressSource extends it as a singleton.
 */
package app.main2;

public abstract class StoryProgressType {
}
