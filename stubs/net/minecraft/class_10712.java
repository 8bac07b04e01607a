// Stand-in for Minecraft's TooltipDisplayComponent (class_10712); the host hands one to appendTooltip.
package net.minecraft;

public class class_10712 {
}
