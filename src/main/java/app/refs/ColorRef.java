package app.refs;

/** What app.sources.IdSource hands out; nothing calls a member of it. */
public interface ColorRef {
}
