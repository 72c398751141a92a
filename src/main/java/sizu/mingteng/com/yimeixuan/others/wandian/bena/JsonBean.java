/*
 * Holds one province as read from the address data: its name, which the picker shows as the item
 * text, and its cities, each carrying its own list of district names.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.bena;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province with its cities and their districts, for the address picker.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    /**
     * Returns the city field under a getter named differently from it, so the field name must stay
     * city for the data to land there.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city: its name and the districts listed under it.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
