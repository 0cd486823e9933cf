// Stand-in of the game host: a four-legged wolf model; the third render value turns the tail.
package net.minecraft.client.render.model;

public class ModelWolf extends ModelBase {
    public final Cube wolfHeadMain;
    public final Cube wolfBody;
    public final Cube wolfTail;
    public final Cube[] legs = new Cube[4];

    public ModelWolf() {
        this(0.0F);
    }

    public ModelWolf(float expand) {
        wolfHeadMain = add(new Cube(-3, -3, -2, 6, 6, 4, expand, -1, 13.5F, -7));
        wolfBody = add(new Cube(-4, -2, -3, 6, 9, 6, expand, 0, 14, 2));
        wolfBody.xRot = (float) (Math.PI / 2);
        for (int i = 0; i < 4; i++) {
            legs[i] = add(new Cube(-1, 0, -1, 2, 8, 2, expand, i % 2 == 0 ? -2.5F : 0.5F, 16, i < 2 ? 7 : -4));
        }
        wolfTail = add(new Cube(-1, 0, -1, 2, 8, 2, expand, -1, 12, 8));
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbYaw, float ticks, float headYaw, float headPitch, float scale) {
        wolfHeadMain.yRot = (float) Math.toRadians(headYaw);
        wolfHeadMain.xRot = (float) Math.toRadians(headPitch);
        for (int i = 0; i < 4; i++) {
            legs[i].xRot = (float) Math.cos(limbSwing * 0.6662F + (i == 1 || i == 2 ? Math.PI : 0)) * 1.4F * limbYaw;
        }
        wolfTail.xRot = ticks;
    }
}
