// Stand-in of the game host: a kind of weather.
package net.minecraft.core.world.weather;

public class Weather {
    public static final Weather RAIN = new Weather("weather.rain");
    public static final Weather SNOW = new Weather("weather.snow");
    public static final Weather STORM = new Weather("weather.storm");

    public final String languageKey;

    public Weather(String languageKey) {
        this.languageKey = languageKey;
    }
}
