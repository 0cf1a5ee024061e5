/*
 * Keeps the remote map data source. During construction it passes an empty MapBlocksRequestBody
 * and then the value of e_2.s() to h_2.c, discarding both results.
 */
package map.repository;

import Yb.h_2;

import fi.melranex.sharedlogic.feature.map.data.MapRemoteDataSource;

import java.util.ArrayList;

import kotlin.collections.e_2;

import app.mapblocks.MapBlocksRequestBody;

import mapsource.MapDataSource;

public final class MapRepositoryImpl implements MapDataSource {
    public final MapRemoteDataSource dataSource;

    public MapRepositoryImpl(MapCache cache, MapRemoteDataSource dataSource) {
        this.dataSource = dataSource;
        h_2.c(new MapBlocksRequestBody("", new ArrayList(), null));
        h_2.c(e_2.s());
    }
}
