package com.pelravio.model;

/**
 * The municipal data of the user's location (/app/ws/muni/cities).
 */
public class Country {
}
