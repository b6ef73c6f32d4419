package webapi;

/** Lets a web message listener answer the page that posted the message (app.webkit.JsReplyProxy). */
public abstract class ReplyProxy {
}
