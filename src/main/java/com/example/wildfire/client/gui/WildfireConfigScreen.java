/*
 * Builds a screen that edits the shared WildfireConfig instance directly, with three toggle
 * buttons for the boolean flags and a slider for the fire speed multiplier. After each change, the
 * whole config is written by WildfireNetworking.writeConfig and sent on UPDATE_SETTINGS_C2S, and
 * the changed widget relabels itself. Closing the screen returns to the screen that opened it.
 */
package com.example.wildfire.client.gui;

import com.example.wildfire.config.WildfireConfig;
import com.example.wildfire.network.WildfireNetworking;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class WildfireConfigScreen extends class_437 {

    private final class_437 parent;
    private FireSpeedSlider fireSpeedSlider;

    public WildfireConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Wildfire Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Each widget is 200 wide at centerX - 100, so it is centered. The rows start 70 above the
        // middle and step by 24, with larger gaps before the slider (y + 78) and Done (y + 110).
        int centerX = this.field_22789 / 2;
        int y = this.field_22790 / 2 - 70;

        this.method_37063(class_4185.method_46430(getSpreadLabel(), button -> {
            WildfireConfig.get().spreadToAnyBlock = !WildfireConfig.get().spreadToAnyBlock;
            sendSettingsToServer();
            // The label is rebuilt after the toggle because getSpreadLabel reads the config at
            // call time. Without this, the button would keep showing the old ON/OFF.
            button.method_25355(getSpreadLabel());
        }).method_46434(centerX - 100, y, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(getFastLabel(), button -> {
            WildfireConfig.get().fastFireJump = !WildfireConfig.get().fastFireJump;
            sendSettingsToServer();
            button.method_25355(getFastLabel());
        }).method_46434(centerX - 100, y + 24, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(getBurnLabel(), button -> {
            WildfireConfig.get().burnAnyBlock = !WildfireConfig.get().burnAnyBlock;
            sendSettingsToServer();
            button.method_25355(getBurnLabel());
        }).method_46434(centerX - 100, y + 48, 200, 20).method_46431());

        fireSpeedSlider = this.method_37063(new FireSpeedSlider(
                centerX - 100,
                y + 78,
                200,
                20,
                WildfireConfig.get().fireSpeedMultiplier
        ));

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            this.method_25419();
        }).method_46434(centerX - 100, y + 110, 200, 20).method_46431());
    }

    private class_2561 getSpreadLabel() {
        return class_2561.method_43470("Spread To Any Block: " + (WildfireConfig.get().spreadToAnyBlock ? "ON" : "OFF"));
    }

    private class_2561 getFastLabel() {
        return class_2561.method_43470("Fast Fire Jump: " + (WildfireConfig.get().fastFireJump ? "ON" : "OFF"));
    }

    private class_2561 getBurnLabel() {
        return class_2561.method_43470("Burn Any Block: " + (WildfireConfig.get().burnAnyBlock ? "ON" : "OFF"));
    }

    private void sendSettingsToServer() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        WildfireNetworking.writeConfig(buf, WildfireConfig.get());

        ClientPlayNetworking.send(WildfireNetworking.UPDATE_SETTINGS_C2S, buf);
    }

    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn first, then the title in white, centered at width / 2 with y =
        // 30, and then super draws the buttons and slider over it.
        this.method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 30, 0xFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * This is a non-static inner class so its change handler can call the enclosing screen's
     * sendSettingsToServer.
     */
    private class FireSpeedSlider extends class_357 {

        private int currentMultiplier;

        public FireSpeedSlider(int x, int y, int width, int height, int initialMultiplier) {
            super(x, y, width, height, class_2561.method_43470("Fire Speed"), multiplierToSliderValue(initialMultiplier));
            this.currentMultiplier = WildfireConfig.clampMultiplier(initialMultiplier);
            // The position is set from the clamped multiplier, so an out-of-range value such as 80
            // shows as 50x at the far right.
            this.field_22753 = multiplierToSliderValue(this.currentMultiplier);
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43470("Fire Speed: " + this.currentMultiplier + "x"));
        }

        @Override
        protected void method_25344() {
            int newMultiplier = sliderValueToMultiplier(this.field_22753);

            // Dragging changes the value continuously, but a packet is sent only when the rounded
            // multiplier changes. For example, 0.5 gives 1 + round(24.5) = 26.
            if (newMultiplier != this.currentMultiplier) {
                this.currentMultiplier = newMultiplier;
                WildfireConfig.get().fireSpeedMultiplier = newMultiplier;
                sendSettingsToServer();
            }

            this.method_25346();
        }

        /**
         * Maps 1..50 linearly onto 0..1: 1 gives 0.0, 50 gives 1.0, and 25 gives 24 / 49 ≈ 0.49.
         */
        private static double multiplierToSliderValue(int multiplier) {
            int clamped = WildfireConfig.clampMultiplier(multiplier);
            return (double) (clamped - WildfireConfig.MIN_FIRE_SPEED_MULTIPLIER)
                    / (WildfireConfig.MAX_FIRE_SPEED_MULTIPLIER - WildfireConfig.MIN_FIRE_SPEED_MULTIPLIER);
        }

        private static int sliderValueToMultiplier(double value) {
            return WildfireConfig.clampMultiplier(WildfireConfig.MIN_FIRE_SPEED_MULTIPLIER
                    + (int) Math.round(value * (WildfireConfig.MAX_FIRE_SPEED_MULTIPLIER - WildfireConfig.MIN_FIRE_SPEED_MULTIPLIER)));
        }
    }
}
