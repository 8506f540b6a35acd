package com.torradex.actioncards.feed.lib;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry keyed by class name. Every entry point is synchronized on the class, which
 * keeps the two static maps consistent across threads.
 */
public class ServiceLocator {
    private static final Map<String, Object> serviceInstances = new HashMap<String, Object>();
    private static final Map<String, Class> implMappings = new HashMap<String, Class>();

    /**
     * Call to set a map interface to implmentation pair
     *
     * @param implementationMap
     */
    public static synchronized void bindImplementations(Map<Class, Class> implementationMap) {
        for (Map.Entry<Class, Class> binding : implementationMap.entrySet()) {
            // The first binding for an interface name wins. Later calls cannot replace it, so a
            // binding made after the first lookup is ignored.
            if (!implMappings.containsKey(binding.getKey().getName())) {
                implMappings.put(binding.getKey().getName(), binding.getValue());
            }
        }
    }

    /**
     * Call to get a service instance by its class
     *
     * @param serviceClass
     * @return Instance of the class
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> serviceClass) {
        return (T) getService(serviceClass.getName());
    }

    /**
     * Call to get a service instance by its name or alias
     *
     * @param serviceName
     * @return Instance of the class
     */
    private static synchronized Object getService(String serviceName) {
        // Instances are cached by requested name, so each name yields one shared instance for the
        // life of the process.
        Object service = serviceInstances.get(serviceName);
        if (service != null)
            return service;
        else {
            Class<?> serviceClass;
            try {
                // Without a binding, the name itself must be a concrete class with a public
                // no-argument constructor.
                if (implMappings.containsKey(serviceName))
                    serviceClass = implMappings.get(serviceName);
                else
                    serviceClass = Class.forName(serviceName);

                Constructor<?> ctor = serviceClass.getConstructor();
                service = ctor.newInstance();

                // Caching happens only after construction succeeds, so a failed construction is
                // attempted again on the next call.
                serviceInstances.put(serviceName, service);
            } catch (InvocationTargetException ex) {
                // The constructor itself threw. The cause's message is reported instead of the
                // wrapper's.
                throw new IllegalArgumentException("Requested service class was not found, Error: " + ex.getTargetException().getMessage() + " for class: " + serviceName);
            } catch (Exception ex) {
                throw new IllegalArgumentException("Could not instantiate service class: " + serviceName + ", Error: " + ex.getMessage());
            }
        }
        return service;
    }
}
