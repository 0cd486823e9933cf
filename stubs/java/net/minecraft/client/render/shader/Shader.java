// Stand-in of the game host: a shader program that keeps the last value sent to each uniform.
package net.minecraft.client.render.shader;

import java.util.HashMap;
import java.util.Map;

public class Shader {
    public boolean enabled;
    public boolean bound;
    public final Map<String, Number> uniforms = new HashMap<>();

    public boolean isEnabled() {
        return enabled;
    }

    public void bind() {
        bound = true;
    }

    public void uniformFloat(String name, float value) {
        uniforms.put(name, value);
    }

    public void uniformFloat(String name, boolean value) {
        uniformFloat(name, value ? 1.0F : 0.0F);
    }

    public void uniformInt(String name, int value) {
        uniforms.put(name, value);
    }
}
