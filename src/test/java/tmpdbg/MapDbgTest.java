package tmpdbg;

import android.app.Activity;
import com.amap.api.maps.MapView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapDbgTest {
    @Test
    public void map() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            MapView v = new MapView(a);
            System.out.println("DBG created");
            v.onCreate(null);
            System.out.println("DBG onCreate ok");
            System.out.println("DBG map " + v.getMap());
            new com.amap.api.services.geocoder.GeocodeSearch(a);
            System.out.println("DBG geocode ok");
        } catch (Throwable t) {
            System.out.println("DBG " + t);
            t.printStackTrace(System.out);
        }
    }
}
