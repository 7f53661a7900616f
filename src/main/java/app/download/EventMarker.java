package app.download;

/**
 * 事件标记接口
 */
public interface EventMarker {
}
