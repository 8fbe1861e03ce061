/*
 * Empty subclass that runs exactly the scale interpolation and size capture of
 * ViewPropertyAnimation.
 */
package com.lemon.handzb.animation;

public class CubeAnimation extends ViewPropertyAnimation {
    
}
