/*
 * Names the five interaction states a touch-driven image can be in.
 */
package bravilin.overridclass;

public enum TouchImageState { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }; // Image state
