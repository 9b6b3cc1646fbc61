/*
 * Room data access for the "battery" table: it inserts and updates BatteryRecord rows and reads
 * them back by time. getBatteryList turns a zero start or end into the earliest or latest stored
 * time, using one extra query for each zero bound. It then runs the inclusive range query.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BatteryDao {
    /**
     * Room returns the new row ids, one for each record, in argument order.
     */
    @Insert
    fun insertBatteries(vararg batteries: BatteryRecord) : List<Long>


    /**
     * Room matches rows by primary key, so records that have not been inserted change nothing.
     */
    @Update
    fun update(vararg batteries: BatteryRecord)

    /**
     * 根据时间区间查询所有时段的电池状态
     */
    @Query("select * from battery where time>=:startTime and time <=:endTime")
    fun getBatteriesBetween(
        startTime: Long,
        endTime: Long
    ) : List<BatteryRecord>

    /**
     * 查询库中最早电池记录
     */
    @Query("select time from battery order by time asc limit 1")
    fun getEarliestTime() : Long

    /**
     * 查询库中最晚电池记录
     */
    @Query("select time from battery order by time desc limit 1")
    fun getLatestTime() : Long

    /**
     * 查询所有电池状态信息
     *
     * @param startTime 起始时刻 为0时使用库中最早时间
     * @param endTime 终止时刻 为0时使用库中最晚时间
     */
    fun getBatteryList(startTime: Long = 0,
                       endTime: Long = 0) : List<BatteryRecord> {
        //如果起止时间为默认值，则查询最早 - 最晚电池记录
        return getBatteriesBetween(
            if (startTime == 0L) getEarliestTime() else startTime,
            if (endTime == 0L) getLatestTime() else endTime
        )
    }
}
