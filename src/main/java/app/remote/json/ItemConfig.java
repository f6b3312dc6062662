/*
 * Immutable holder for an item's configuration, returned by JsonItemParser: update time, colour
 * scheme, value format, value bounds and a count.
 */
package app.remote.json;

import app.dispatch.ValueFormat;

import theme.ColorScheme;

public final class ItemConfig
{
    public final long updatedAt;
    public final ColorScheme displayConfig;
    public final ValueFormat format;
    /**
     * Nothing checks minValue against maxValue; both are stored as given.
     */
    public final double minValue;
    public final double maxValue;
    public final int count;

    public ItemConfig(long updatedAt, ColorScheme displayConfig, ValueFormat format, double minValue, double maxValue, int count)
    {
        this.updatedAt = updatedAt;
        this.displayConfig = displayConfig;
        this.format = format;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.count = count;
    }
}
