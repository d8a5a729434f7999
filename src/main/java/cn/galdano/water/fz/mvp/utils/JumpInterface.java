package cn.galdano.water.fz.mvp.utils;

/**
 * <p> 跳动动画接口
 */
public interface JumpInterface {
    /**
     * set the jump animation
     */
    void setJump();

    /**
     * remove the jump animation when the activity destroyed
     * in order to release memory.
     */
    void removeJump();
}
