/*
 * Serves game pages from a fixed list of ten entries after a one-second delay, so screens can page
 * through games without a server.
 */
package com.dorvifen.bailong.data

import com.dorvifen.bailong.bean.GameInfo
import kotlinx.coroutines.delay

/**
 * Mock游戏API实现
 * 用于测试和开发阶段
 */
class MockGameApiService : GameApiService {

    private val mockGameList = listOf(
        GameInfo(1, "无主之地2", "https://img.example/game/41d86239214a.jpg"),
        GameInfo(2, "三角洲行动", "https://img.example/game/90664480247c.jpg"),
        GameInfo(3, "三国志15", "http://img.example/game/b7d19195528d.jpg"),
        GameInfo(4, "最终幻想16", "https://img.example/game/c8567146d511.jpg"),
        GameInfo(5, "荒野大镖客", "https://img.example/game/d10d77de658c.png"),
        GameInfo(6, "英雄联盟", "http://img.example/game/4152f94aa88636a79dc61475ea697051.jpeg"),
        GameInfo(7, "凡人修仙传", "http://img.example/game/7110b436d9a5e11cb0de5465e7b7ec1f.jpeg"),
        GameInfo(8, "帝王霸业", "http://img.example/game/a4dee70f3afb2ff330db2154b7ec4b34.jpeg"),
        GameInfo(9, "暗黑联盟", "http://img.example/game/b61163d54678440da23886fe8ebedc7e.jpeg"),
        GameInfo(10, "黎明游侠", "http://img.example/game/f537f4bbb26a2f78e4b4d21f8228e969.jpeg")
    )
    
    override suspend fun getGameList(page: Int, limit: Int): List<GameInfo> {
        // 模拟网络延迟
        delay(1000)
        
        // Pages are 1-based: page 1 with limit 20 gives a start of 0 and an end of 20.
        val startIndex = (page - 1) * limit
        val endIndex = startIndex + limit
        
        // Past the end of the list, results wrap around: page 2 with limit 20 walks i from 20 to
        // 39, which maps to indices 0..9 twice, so it returns 20 items with repeated ids and
        // paging never runs out.
        return if (startIndex >= mockGameList.size) {
            // 返回更多模拟数据
            val moreGames = mutableListOf<GameInfo>()
            for (i in startIndex until endIndex) {
                val index = i % mockGameList.size
                val baseGame = mockGameList[index]
                moreGames.add(baseGame.copy())
            }
            moreGames
        } else {
            // The end is clamped to the list size: page 1 with limit 20 returns all ten entries,
            // and a partial last page is shorter than the limit.
            mockGameList.subList(startIndex, minOf(endIndex, mockGameList.size))
        }
    }
}
