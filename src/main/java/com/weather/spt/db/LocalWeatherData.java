/*
 * Maps a row of the xUtils table LocalWeatherData to an object with an integer key and a
 * WeatherBean stored in the data column. It also implements Parcelable, so Android can rebuild it
 * through CREATOR.
 */
package com.weather.spt.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.weather.spt.bean.WeatherBean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "LocalWeatherData")
public class LocalWeatherData implements Parcelable {

    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "data")
    private WeatherBean weatherBean;

    protected LocalWeatherData(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android uses CREATOR to build single instances and arrays when it reads this type back from
     * a Parcel.
     */
    public static final Creator<LocalWeatherData> CREATOR = new Creator<LocalWeatherData>() {
        @Override
        public LocalWeatherData createFromParcel(Parcel in) {
            return new LocalWeatherData(in);
        }

        @Override
        public LocalWeatherData[] newArray(int size) {
            return new LocalWeatherData[size];
        }
    };
}
