package webapi;

/** One end of a message channel handed over with a web message (app.webkit.WebMessagePortAdapter). */
public abstract class MessagePort {
}
