// Stand-in of the game host: the renderer for each entity class.
package net.minecraft.client.render.entity;

import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.model.ModelWolf;
import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.animal.MobFireflyCluster;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.entity.vehicle.MinecartEntity;

public class EntityRenderDispatcher extends Dispatcher<Class<?>, EntityRenderer<?>> {
    private static EntityRenderDispatcher instance;
    public final ItemRenderer itemRenderer = new ItemRenderer();

    /** Made on first use, once the host exists (the firefly renderer reads it). */
    public static EntityRenderDispatcher getInstance() {
        if (instance == null) instance = new EntityRenderDispatcher();
        return instance;
    }

    private EntityRenderDispatcher() {
        addDispatch(MinecartEntity.class, new EntityRendererMinecart());
        addDispatch(MobWolf.class, new MobRendererWolf(new ModelWolf(), 0.5F));
        addDispatch(MobFireflyCluster.class, new MobRendererFireflyCluster());
    }

    @Override
    public void addDispatch(Class<?> entityClass, EntityRenderer<?> renderer) {
        renderer.renderDispatcher = this;
        super.addDispatch(entityClass, renderer);
    }

    @Override
    protected EntityRenderer<?> getDefault() {
        return null;
    }

    /** The renderer of the entity's class or its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            EntityRenderer<?> renderer = dispatches.get(c);
            if (renderer != null) return (EntityRenderer<T>) renderer;
        }
        return null;
    }
}
