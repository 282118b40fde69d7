package app.support;

/** A source of content that is read in pieces. */
public interface ContentSource extends ReadableSource {
}
