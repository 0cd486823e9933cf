/*
 * Draws a profiler overlay made of a rolling bar graph of per-frame times and a navigable list of
 * the selected profiler's children. Each render call records the selected profiler's time and the
 * base profiler's time into two 512-slot ring buffers. It then draws the graphs along the bottom
 * edge and the child list above them. keyPressed moves through the profiler tree: left goes to the
 * parent, right enters the highlighted child, and up or down moves the highlight with wrap-around.
 * All state is static and shared between calls.
 */
package net.minecraft.client.util.debug;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.Font;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.util.debug.Debug;
import net.minecraft.core.util.helper.MathHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class DebugRender {

	private static Debug.Profiler selectedProfiler = Debug.baseProfiler;
	/**
	 * Ring buffer indexed by pos. drawFrameTimes wraps indices with "& length - 1", so the length
	 * must stay a power of two.
	 */
	private static final long[] frametimes = new long[512];
	private static final long[] baseframetimes = new long[512];
	private static int pos = 0;

	/**
	 * Profiler time units per pixel of bar height. The "avg" label divides by a million to show
	 * milliseconds, so times are treated as nanoseconds.
	 */
	private static int scale = 200000;

	public static void onDebugMenuOpened() {

	}

	private static int selection = 0;

	public static boolean keyPressed(int key) {
		if (key == Keyboard.KEY_LEFT) {
			if (selectedProfiler.parent != null) {
				Debug.Profiler prev = selectedProfiler;
				set(selectedProfiler.parent);
				// Highlights the child that was just left, so pressing right returns to it.
				selection = selectedProfiler.allProfilers.indexOf(prev);
			}
			return true;
		} else if (key == Keyboard.KEY_UP) {
			if (selection == 0) {
				// If the child list is empty, this sets selection to -1, which the right-key guard
				// rejects.
				selection = selectedProfiler.allProfilers.size() - 1;
			} else {
				selection--;
			}
			return true;
		} else if (key == Keyboard.KEY_DOWN) {
			if (selection >= selectedProfiler.allProfilers.size() - 1) {
				selection = 0;
			} else {
				selection++;
			}
			return true;
		} else if (key == Keyboard.KEY_RIGHT) {
			if (selection >= 0 && selection < selectedProfiler.allProfilers.size()) {
				set(selectedProfiler.allProfilers.get(selection));
				selection = 0;
			}

			return true;
		}
		return false;
	}

	private static void set(Debug.Profiler profiler) {
		selectedProfiler = profiler;
		resetFrametimes();
	}

	public static void render(Font font) {

		// Records one sample per frame. After the increment, pos points at the oldest slot.
		frametimes[pos] = selectedProfiler.time;
		baseframetimes[pos] = Debug.baseProfiler.time;
		pos++;
		if (pos >= frametimes.length) {
			pos = 0;
		}

		int w = Display.getWidth();
		int h = Display.getHeight();

		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, w, h, 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();

		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		Tessellator tessellator = Tessellator.instance;
		int x = w - frametimes.length;
		int y = h;

		if (selectedProfiler != Debug.baseProfiler) {
			// The base graph on the right is drawn only when the window is wide enough for both
			// 512-pixel graphs side by side.
			if (w > frametimes.length + baseframetimes.length) {
				drawFrameTimes(tessellator, x, y, baseframetimes);
			}
			drawFrameTimes(tessellator, 0, y, frametimes);
		} else {
			drawFrameTimes(tessellator, 0, y, baseframetimes);
		}

		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		GL11.glColor4d(1, 1, 1, 1);

		int lineHeight = 8;
		x = frametimes.length;
		// The +1 row is for the header. Rows are doubled because the scale set below makes each
		// 8-unit line take 16 screen pixels.
		y = h - ((selectedProfiler.allProfilers.size() + 1) * lineHeight * 2);
		GL11.glTranslated(x, y, 0);
		x = 0;
		y = 0;
		GL11.glScaled(2, 2, 2);

		int fps = Debug.getFps();
		if (fps >= 0) {
			font.drawString("fps: " + fps, x, y - (2 * lineHeight), 0xFFFFFFFF);
		}
		font.drawString("avg: " + (getAvgTime(frametimes) / 1000d) + " ms", x, y - lineHeight, 0xFFFFFFFF);

		font.drawString(selectedProfiler.name + ": ", x, y, 0xFFFFFFFF);

		for (int i = 0; i < selectedProfiler.allProfilers.size(); i++) {
			Debug.Profiler profiler = selectedProfiler.allProfilers.get(i);
			int color = 0xFFFFFFFF;
			if (i == selection) {
				color = 0xFF00FFFF;
			}
			font.drawString(i + ": " + profiler.name, x, y + ((i + 1) * lineHeight), color);
		}

		GL11.glEnable(GL11.GL_ALPHA_TEST);
	}

	/**
	 * Slots equal to zero, whether cleared or not yet filled, are skipped. Each value is truncated
	 * to microseconds before summing. With no samples it returns 1, which is shown as 0.001 ms.
	 */
	private static long getAvgTime(long[] frametimes) {

		long avg = 0;
		int count = 0;
		for (int i = 0; i < frametimes.length; i++) {
			long time = frametimes[i];
			if (time > 0) {
				avg += time / 1000;
				count++;
			}

		}
		if (count == 0) {
			return 1;
		}
		avg /= count;

		return avg;
	}

	private static void drawFrameTimes(Tessellator tessellator, int x, int y, long[] frametimes) {
		// Reference bands at 16666666/200000 = 83 and 33333333/200000 = 166 pixels high.
		int h1 = 16666666 / scale;
		int h2 = 33333333 / scale;

		tessellator.startDrawingQuads();
		tessellator.setColorRGBA(0, 0, 0, 127);
		drawRectangle(tessellator, x, y - h2, frametimes.length, h2);
		drawRectangle(tessellator, x, y - h1, frametimes.length, h1);
		tessellator.setColorOpaque_I(0xFFFFFF);

		for (int i = 0; i < frametimes.length; ++i) {
			// Age runs from 0 for the oldest slot (i == pos) to 511/512 for the newest. Squaring
			// it makes older bars fade toward black faster.
			float brightness = (float) (i - pos & frametimes.length - 1) / frametimes.length;
			brightness *= brightness;
			int b = MathHelper.clamp((int) (brightness * 255.0F), 0, 255);
			tessellator.setColorOpaque_I(b << 16 | b << 8 | b);

			int time = (int) (frametimes[i] / scale);
			drawRectangle(tessellator, x + i, y - time, 1, time);
		}

		// Red line at 50,000,000/200000 = 250 pixels.
		int tickLagHeight = (int) (5E07 / scale);
		tessellator.setColorOpaque_I(0xff0000);
		drawRectangle(tessellator, x, y - tickLagHeight, frametimes.length, 1);

		Minecraft mc = Minecraft.getMinecraft();

		if (mc.gameSettings.customFpsLimit.value > 0 || mc.gameSettings.enableVsync.value) {
			tessellator.setColorOpaque_I(0x00ff00);
			int fps;
			if (mc.gameSettings.enableVsync.value) {
				fps = mc.gameWindow.getFrequency();
			} else {
				fps = mc.gameSettings.customFpsLimit.value;
			}

			// Converts the frame rate to a per-frame time. For 60 fps this is 1000/60 ms, or
			// 16,666,666 units, which gives an 83-pixel line.
			int frameLagHeight = (int) ((1000d / fps) * 1000d * 1000d / scale);
			drawRectangle(tessellator, x, y - frameLagHeight, frametimes.length, 1);
		}
		tessellator.draw();
	}

	/**
	 * Corners are emitted in order around the rectangle, as one quad for startDrawingQuads.
	 */
	private static void drawRectangle(Tessellator tessellator, int x, int y, int w, int h) {
		tessellator.addVertex(x, y, 0.0D);
		tessellator.addVertex(x + w, y, 0.0D);
		tessellator.addVertex(x + w, y + h, 0.0D);
		tessellator.addVertex(x, y + h, 0.0D);
	}

	/**
	 * Clears only the selected-profiler buffer, so the base history survives a profiler switch.
	 */
	private static void resetFrametimes() {
		for (int i = 0; i < frametimes.length; i++) {
			frametimes[i] = 0L;
		}
	}

	public static void dontRender() {
	}

}
