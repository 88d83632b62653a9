/*
 * Empty marker interface with no methods; DrawableChildCallback implements it.
 */
package app.ad.compat;

public interface CompatMarker {}
