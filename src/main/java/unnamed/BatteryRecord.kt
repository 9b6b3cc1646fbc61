package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "battery")
class BatteryRecord {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    @ColumnInfo(name = "time")
    var timestamp: Long = 0
    var level: Int = 0
    var temperature: Int = 0
    var voltage: Int = 0

    constructor() // Room 需要

    /**
     * Room ignores this constructor; it stamps the row with the current wall-clock time in epoch
     * milliseconds when the object is created.
     */
    @Ignore

    constructor(level: Int, temperature: Int, voltage: Int) {
        this.timestamp = System.currentTimeMillis()
        this.level = level
        this.temperature = temperature
        this.voltage = voltage
    }
}
