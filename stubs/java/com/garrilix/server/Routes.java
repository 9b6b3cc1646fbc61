// Stand-in for the app's server (its API host cannot be had here): its path table.
package com.garrilix.server;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Path -> Route. Paths are written as in ApiService, with or without the leading "/"
 * ("Users/clearUser", "/Index/appUpdate" are both stored without it), and match exactly.
 */
public final class Routes {

    private final Map<String, Route> routes = new HashMap<>();

    /**
     * Registers a route. A path registered twice is an error, so two route files cannot silently
     * answer the same path.
     */
    public synchronized void add(String path, Route route) {
        String key = normalize(path);
        if (routes.containsKey(key)) {
            throw new IllegalStateException("Path registered twice: " + key);
        }
        routes.put(key, route);
    }

    /** The route for a path, or null. */
    public synchronized Route find(String path) {
        return routes.get(normalize(path));
    }

    static String normalize(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /**
     * Registers every RouteModule of this package (found on the class path), in name order.
     */
    void addModules() {
        ClassLoader loader = Routes.class.getClassLoader();
        for (String name : classNamesInPackage(loader)) {
            Class<?> c;
            try {
                c = Class.forName(name, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            if (!RouteModule.class.isAssignableFrom(c) || c.isInterface()
                    || Modifier.isAbstract(c.getModifiers()) || !Modifier.isPublic(c.getModifiers())) {
                continue;
            }
            try {
                ((RouteModule) c.getConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot register routes of " + name, e);
            }
        }
    }

    private static List<String> classNamesInPackage(ClassLoader loader) {
        String pkg = Routes.class.getPackage().getName();
        String dir = pkg.replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        addClassName(names, pkg, f.getName());
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            String entry = entries.nextElement().getName();
                            if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                                addClassName(names, pkg, entry.substring(dir.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list the route files", e);
        }
        Collections.sort(names);
        return names;
    }

    private static void addClassName(List<String> names, String pkg, String file) {
        if (file.endsWith(".class") && file.indexOf('$') < 0) {
            String name = pkg + "." + file.substring(0, file.length() - ".class".length());
            if (!names.contains(name)) names.add(name);
        }
    }
}
