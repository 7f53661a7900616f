package app.callback;

import a.j.a.a.e.ViewEvent;
import a.j.a.a.f.CubicBezier;

/**
 * Callback taking a ViewEvent plus two CubicBezier arguments.
 */
public interface Binder {
    void bind(ViewEvent holder, CubicBezier params, CubicBezier payloads);
}
