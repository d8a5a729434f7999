/*
 * Holds the detail of one patrol work item as a tree of plain beans with no behaviour of their
 * own. The outer class wraps a single DataBean. That DataBean carries the work's own scalar fields
 * plus three lists: approvals, patrolled facilities and patrol users. Each facility entry in turn
 * carries its own lists of picture and video records. Every getter hands back the stored field
 * itself and every setter replaces it. A list obtained from a getter is therefore the same object
 * held here, and changes made through it are seen by every later reader of this tree.
 */
package cn.galdano.water.function.entity;

import java.util.List;

public class DetailPatrolWorkInfo
{


    /**
     * Stays null until setData is called, so callers of getData must handle a missing payload;
     * nothing here creates a default DataBean.
     */
    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be built on its own without an enclosing
     * DetailPatrolWorkInfo and attached later through setData.
     */
    public static class DataBean
    {
        /**
         * Primitive fields such as collect, id, status and mileage start at 0 or 0.0 rather than
         * null, so a value that was never set cannot be told apart from a real zero.
         */
        private int collect;
        private String UUID;
        /**
         * Kept as raw text; no parsing or format check happens in this class, so any comparison or
         * sorting by time must convert the string first.
         */
        private String create_time;
        private int id;
        private double mileage;
        private String num;
        private int status;
        private String work_name;
        /**
         * The three list fields start as null, not as empty lists, so a work with no approvals,
         * facilities or users may reach callers as either null or empty; loops over them need a
         * null check.
         */
        private List<ApprovalBean> Approval;
        private List<PatrolFacilityBean> PatrolFacility;
        private List<PatrolUserBean> PatrolUser;

        public int getCollect()
        {
            return collect;
        }

        public void setCollect(int collect)
        {
            this.collect = collect;
        }

        public String getUUID()
        {
            return UUID;
        }

        public void setUUID(String UUID)
        {
            this.UUID = UUID;
        }

        public String getCreate_time()
        {
            return create_time;
        }

        public void setCreate_time(String create_time)
        {
            this.create_time = create_time;
        }

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public double getMileage()
        {
            return mileage;
        }

        public void setMileage(double mileage)
        {
            this.mileage = mileage;
        }

        public String getNum()
        {
            return num;
        }

        public void setNum(String num)
        {
            this.num = num;
        }

        public int getStatus()
        {
            return status;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public String getWork_name()
        {
            return work_name;
        }

        public void setWork_name(String work_name)
        {
            this.work_name = work_name;
        }

        /**
         * Returns the live list, not a copy; adding or removing entries through it changes this
         * DataBean directly.
         */
        public List<ApprovalBean> getApproval()
        {
            return Approval;
        }

        /**
         * Stores the given reference as is, so the caller's list and this bean share one object
         * after the call; passing null clears the field.
         */
        public void setApproval(List<ApprovalBean> Approval)
        {
            this.Approval = Approval;
        }

        public List<PatrolFacilityBean> getPatrolFacility()
        {
            return PatrolFacility;
        }

        public void setPatrolFacility(List<PatrolFacilityBean> PatrolFacility)
        {
            this.PatrolFacility = PatrolFacility;
        }

        public List<PatrolUserBean> getPatrolUser()
        {
            return PatrolUser;
        }

        public void setPatrolUser(List<PatrolUserBean> PatrolUser)
        {
            this.PatrolUser = PatrolUser;
        }

        /**
         * One approval record; its work_id is an int set independently of DataBean.id, and nothing
         * here checks that the two agree.
         */
        public static class ApprovalBean
        {
            /**
             * Held as a String with no allowed set of values enforced in this class.
             */
            private String approval_result;
            private String create_time;
            private int id;
            private int work_id;

            public String getApproval_result()
            {
                return approval_result;
            }

            public void setApproval_result(String approval_result)
            {
                this.approval_result = approval_result;
            }

            public String getCreate_time()
            {
                return create_time;
            }

            public void setCreate_time(String create_time)
            {
                this.create_time = create_time;
            }

            public int getId()
            {
                return id;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public int getWork_id()
            {
                return work_id;
            }

            public void setWork_id(int work_id)
            {
                this.work_id = work_id;
            }
        }

        /**
         * One facility entry of the work, carrying timing, position and media lists; like its
         * parent it only stores values.
         */
        public static class PatrolFacilityBean
        {
            private String Name;
            private String UUID;
            private String end_time;
            private String excepytion;
            /**
             * facility_id is an int here, while PatrolFacilityInfo keeps a field of the same name
             * as a String, so copying an entry into that class needs an explicit conversion such
             * as String.valueOf(getFacility_id()).
             */
            private int facility_id;
            private int id;
            /**
             * patrol_order is only stored; neither the parent PatrolFacility list nor the Pic and
             * Video lists are sorted by it here, so entries stay in the order they were set.
             */
            private int patrol_order;
            /**
             * Booleans default to false, and their getters use the is prefix, as in
             * isPatrol_status and isYes_no.
             */
            private boolean patrol_status;
            private int river_id;
            private String start_time;
            private int type_id;
            /**
             * Coordinates are plain doubles with no range check; an unset position reads as 0.0,
             * 0.0, which cannot be told apart from a real point there.
             */
            private double xcoor;
            private double ycoor;
            private boolean yes_no;
            /**
             * Each facility entry owns its own picture and video lists, both null until set.
             */
            private List<PicBean> Pic;
            private List<VideoBean> Video;

            public String getName()
            {
                return Name;
            }

            public void setName(String Name)
            {
                this.Name = Name;
            }

            public String getUUID()
            {
                return UUID;
            }

            public void setUUID(String UUID)
            {
                this.UUID = UUID;
            }

            public String getEnd_time()
            {
                return end_time;
            }

            public void setEnd_time(String end_time)
            {
                this.end_time = end_time;
            }

            public String getExcepytion()
            {
                return excepytion;
            }

            public void setExcepytion(String excepytion)
            {
                this.excepytion = excepytion;
            }

            public int getFacility_id()
            {
                return facility_id;
            }

            public void setFacility_id(int facility_id)
            {
                this.facility_id = facility_id;
            }

            public int getId()
            {
                return id;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public int getPatrol_order()
            {
                return patrol_order;
            }

            public void setPatrol_order(int patrol_order)
            {
                this.patrol_order = patrol_order;
            }

            public boolean isPatrol_status()
            {
                return patrol_status;
            }

            public void setPatrol_status(boolean patrol_status)
            {
                this.patrol_status = patrol_status;
            }

            public int getRiver_id()
            {
                return river_id;
            }

            public void setRiver_id(int river_id)
            {
                this.river_id = river_id;
            }

            public String getStart_time()
            {
                return start_time;
            }

            public void setStart_time(String start_time)
            {
                this.start_time = start_time;
            }

            public int getType_id()
            {
                return type_id;
            }

            public void setType_id(int type_id)
            {
                this.type_id = type_id;
            }

            public double getXcoor()
            {
                return xcoor;
            }

            public void setXcoor(double xcoor)
            {
                this.xcoor = xcoor;
            }

            public double getYcoor()
            {
                return ycoor;
            }

            public void setYcoor(double ycoor)
            {
                this.ycoor = ycoor;
            }

            public boolean isYes_no()
            {
                return yes_no;
            }

            public void setYes_no(boolean yes_no)
            {
                this.yes_no = yes_no;
            }

            public List<PicBean> getPic()
            {
                return Pic;
            }

            public void setPic(List<PicBean> Pic)
            {
                this.Pic = Pic;
            }

            public List<VideoBean> getVideo()
            {
                return Video;
            }

            public void setVideo(List<VideoBean> Video)
            {
                this.Video = Video;
            }

            /**
             * One picture record attached to a facility entry.
             */
            public static class PicBean
            {
                private int id;
                /**
                 * The URL is held as a plain String; nothing here validates or resolves it.
                 */
                private String p_url;
                /**
                 * patrol_facility_id and work_id are plain ints with no reference back to the
                 * enclosing PatrolFacilityBean or DataBean, so moving a PicBean into another
                 * facility's list leaves these ids unchanged.
                 */
                private int patrol_facility_id;
                private String upload_time;
                private int work_id;

                public int getId()
                {
                    return id;
                }

                public void setId(int id)
                {
                    this.id = id;
                }

                public String getP_url()
                {
                    return p_url;
                }

                public void setP_url(String p_url)
                {
                    this.p_url = p_url;
                }

                public int getPatrol_facility_id()
                {
                    return patrol_facility_id;
                }

                public void setPatrol_facility_id(int patrol_facility_id)
                {
                    this.patrol_facility_id = patrol_facility_id;
                }

                public String getUpload_time()
                {
                    return upload_time;
                }

                public void setUpload_time(String upload_time)
                {
                    this.upload_time = upload_time;
                }

                public int getWork_id()
                {
                    return work_id;
                }

                public void setWork_id(int work_id)
                {
                    this.work_id = work_id;
                }
            }

            /**
             * One video record; it has the same id fields as PicBean plus a separate thumbnail
             * URL, and the two classes share no common type, so code handling both must treat them
             * separately.
             */
            public static class VideoBean
            {
                private String Thumbnail_url;
                private int id;
                private int patrol_facility_id;
                private String upload_time;
                private String v_url;
                private int work_id;

                public String getThumbnail_url()
                {
                    return Thumbnail_url;
                }

                public void setThumbnail_url(String Thumbnail_url)
                {
                    this.Thumbnail_url = Thumbnail_url;
                }

                public int getId()
                {
                    return id;
                }

                public void setId(int id)
                {
                    this.id = id;
                }

                public int getPatrol_facility_id()
                {
                    return patrol_facility_id;
                }

                public void setPatrol_facility_id(int patrol_facility_id)
                {
                    this.patrol_facility_id = patrol_facility_id;
                }

                public String getUpload_time()
                {
                    return upload_time;
                }

                public void setUpload_time(String upload_time)
                {
                    this.upload_time = upload_time;
                }

                public String getV_url()
                {
                    return v_url;
                }

                public void setV_url(String v_url)
                {
                    this.v_url = v_url;
                }

                public int getWork_id()
                {
                    return work_id;
                }

                public void setWork_id(int work_id)
                {
                    this.work_id = work_id;
                }
            }
        }

        /**
         * One user assigned to the work; group_id and group_name are stored side by side and
         * nothing keeps them consistent with each other.
         */
        public static class PatrolUserBean
        {
            private String UUID;
            private int group_id;
            private String group_name;
            private int id;
            private String name;
            /**
             * id and user_id are two distinct int fields; setting one does not affect the other.
             */
            private int user_id;

            public String getUUID()
            {
                return UUID;
            }

            public void setUUID(String UUID)
            {
                this.UUID = UUID;
            }

            public int getGroup_id()
            {
                return group_id;
            }

            public void setGroup_id(int group_id)
            {
                this.group_id = group_id;
            }

            public String getGroup_name()
            {
                return group_name;
            }

            public void setGroup_name(String group_name)
            {
                this.group_name = group_name;
            }

            public int getId()
            {
                return id;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public String getName()
            {
                return name;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public int getUser_id()
            {
                return user_id;
            }

            public void setUser_id(int user_id)
            {
                this.user_id = user_id;
            }
        }
    }
}
