package parser.tokens;

/**
 * A chunk is a piece of a template. It is either {@link TextChunk} or {@link TagChunk}.
 */
public abstract class TokenChunk {}
