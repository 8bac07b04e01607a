// Stand-in for Fabric Loader's class loading: defines the game's and the mod's classes through the Mixin transformer.
package net.fabricmc.loader.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** The mod's metadata, from the fabric.mod.json on the class path. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> modMetadata() throws IOException {
        InputStream in = MixinClassLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }

    /** The classes of the project's own folders (game stand-ins, mod, tests) are defined here; libraries are not. */
    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> loaded = findLoadedClass(name);
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        // A class read from a jar goes to the parent untransformed, whereas Fabric Loader also
        // applies mixins to classes inside mod jars.
        if (loaded != null || url == null || !url.getProtocol().equals("file")
                || name.startsWith(getClass().getPackageName())) {
            return loaded != null ? loaded : super.loadClass(name, resolve);
        }
        try (InputStream in = url.openStream()) {
            byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private IMixinTransformer transformer() throws IOException {
        if (transformer == null) {
            MixinBootstrap.init();
            for (Object config : (List<?>) modMetadata().getOrDefault("mixins", List.of())) {
                Mixins.addConfiguration((String) config);
            }
            transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
