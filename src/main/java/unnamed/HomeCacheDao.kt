/*
 * Room access to the home_cache table: it reads every row and inserts, deletes or updates one or
 * more HomeCache rows per call, with insert returning the new row ids.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HomeCacheDao {

    //获取全部内容
    @Query("SELECT * FROM home_cache")
    fun getAll(): List<HomeCache?>

    //增加
    @Insert
    fun insert(vararg b: HomeCache): List<Long>?

    //删除
    @Delete
    fun delete(vararg b: HomeCache)

    //更新
    @Update
    fun update(vararg b: HomeCache)

}
