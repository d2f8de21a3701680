package app.fragment;

import maps.CompactMap;

public abstract class FragmentFactory {

    /**
     * Shared static cache: class loader to CompactMap, then class name to Class. Nothing in this
     * code synchronizes access to it.
     */
    public static final CompactMap INSTANCE_CACHE = new CompactMap();

    /**
     * Instantiate the fragment given by {@code className}.
     *
     * @param classLoader the class loader to use to instantiate the Fragment
     * @param className the name of the class of the Fragment that should be instantiated
     * @return the new instantiated Fragment instance
     */
    public abstract Fragment instantiate(ClassLoader classLoader, String className);

    /**
     * Determines whether a class reference is a {@link Fragment}. This method uses the given
     * {@code classLoader} to reflectively determine if the class reference could be loaded
     * and if it's assignable from a {@link Fragment}. If the class is not found the result will be
     * {@code false}.
     *
     * @param classLoader the class loader to use to load the Fragment class
     * @param className the name of the class to inspect
     * @return {@code true} if the class could be loaded and is a subclass of
     *         a {@link Fragment}, {@code false} otherwise
     */
    public static boolean isFragmentClass(ClassLoader classLoader, String className) {
        try {
            Class<?> clazz = loadFragmentClass(classLoader, className);
            // Returns false only when the class is missing. A class that loads but is not a
            // Fragment also gives false.
            return Fragment.class.isAssignableFrom(clazz);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Loads a Fragment class, caching it per class loader. This will load the Fragment {@link Class} or throw a
     * {@link ClassNotFoundException} exception if the class does not exist.
     *
     * @param classLoader the class loader to use to load the Fragment
     * @param className the class name of the Fragment to load
     * @return the Fragment {@link Class}
     * @throws ClassNotFoundException if the given Fragment class does not exist
     */
    public static Class loadFragmentClass(ClassLoader classLoader, String className)
            throws ClassNotFoundException {
        // The cache is split per loader, so the same name under two loaders never shares a Class
        // entry.
        CompactMap classMap = (CompactMap) INSTANCE_CACHE.get(classLoader);
        if (classMap == null) {
            classMap = new CompactMap();
            INSTANCE_CACHE.put(classLoader, classMap);
        }
        Class<?> clazz = (Class<?>) classMap.get(className);
        if (clazz == null) {
            // Passing false loads the class without running its static initializers. A failed
            // lookup is not cached, so a missing name is searched again on every call.
            clazz = Class.forName(className, false,  classLoader);
            classMap.put(className, clazz);
        }
        return clazz;
    }

    /**
     * Loads a Fragment class. This will load the Fragment {@link Class} or throw a
     * {@link Fragment.InstantiationException} if the class does not exist.
     *
     * @param classLoader the class loader to use to load the Fragment
     * @param className the class name of the Fragment to load
     * @return the Fragment {@link Class}
     */
    public static Class loadFragmentClassOrThrow(ClassLoader classLoader, String className) {
        try {
            return loadFragmentClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            // Both failure kinds become Fragment.InstantiationException, keeping the original
            // exception as the cause.
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class name exists", e);
        } catch (ClassCastException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class is a valid subclass of Fragment", e);
        }
    }
}
