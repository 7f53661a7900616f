package app.feed.page;

import static org.junit.Assert.assertEquals;

import app.feed.model.cache.PageItemF;
import com.blankj.utilcode.util.Utils;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import orm.Orm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {

    @Test
    public void eachPageGetsItsOwnOffsetAndCountFromTheLocalCache() {
        Utils.init(RuntimeEnvironment.getApplication());
        List<PageItemF> rows = new ArrayList<>();
        for (int i = 0; i < 45; i++) {
            rows.add(new PageItemF());
        }
        Orm.saveAll(rows);

        assertEquals(20, ((List<?>) Observable.create(new PageLoader(1)).blockingFirst()).size());
        assertEquals(20, ((List<?>) Observable.create(new PageLoader(2)).blockingFirst()).size());
        assertEquals(5, ((List<?>) Observable.create(new PageLoader(3)).blockingFirst()).size());
        assertEquals(0, ((List<?>) Observable.create(new PageLoader(4)).blockingFirst()).size());
    }
}
