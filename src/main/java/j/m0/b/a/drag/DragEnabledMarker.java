package j.m0.b.a.drag;

/**
 * 用于标记是否支持长按拖动框架
 */
public interface DragEnabledMarker {
}
