/*
 * Carries one weather reading: an int id, temperature and feels-like values as plain ints, and
 * city, name, condition text and wind fields as strings whose getters turn null into an empty
 * string.
 */
package com.pribenix.taipinghuihui.bean.homenew;

/**
 * @Description: 天气对象
 */
public class WeatherBean {

    public int id;
    public String city;
    public String name;
    /**
     * temp and feelsLike are stored as given with no unit conversion, and read 0 when never set.
     */
    public int temp;
    public int feelsLike;
    public String text;
    public String windDir;
    public String windClass;

    public String getCity() {
        // Returning "" for null lets callers display or concatenate the city without a null check;
        // the field itself can still hold null, since setCity stores whatever it is given.
        return city == null ? "" : city;
    }

    public int getFeelsLike() {
        return feelsLike;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getTemp() {
        return temp;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getWindClass() {
        return windClass == null ? "" : windClass;
    }

    public String getWindDir() {
        return windDir == null ? "" : windDir;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFeelsLike(int feelsLike) {
        this.feelsLike = feelsLike;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWindClass(String windClass) {
        this.windClass = windClass;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }
}
