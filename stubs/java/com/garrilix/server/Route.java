// Stand-in for the app's server (its API host cannot be had here): one path's handler.
package com.garrilix.server;

/**
 * Answers one path. The returned object becomes the reply's "result" with code Reply.OK; return a
 * Reply (Reply.ok(result, msg), Reply.error(code, msg)) to choose the code and message.
 */
public interface Route {

    Object reply(ServerRequest request, UserState state) throws Exception;
}
