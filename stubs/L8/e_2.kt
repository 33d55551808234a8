// Stands in for the Usercentrics SDK's first-layer flag holder (not served by any registry).
package L8

class e_2
