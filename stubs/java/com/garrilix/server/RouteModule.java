// Stand-in for the app's server (its API host cannot be had here): a set of routes.
package com.garrilix.server;

/**
 * A file of routes, e.g. WalkRoutes, AnswerRoutes, LqcdRoutes. Every public class in this package
 * that implements RouteModule and has a public no-argument constructor is found and registered by
 * each ApiServer when it is made.
 */
public interface RouteModule {

    void register(Routes routes);
}
