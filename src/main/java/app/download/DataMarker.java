package app.download;

/**
 * 数据标记接口
 */
public interface DataMarker {
}
